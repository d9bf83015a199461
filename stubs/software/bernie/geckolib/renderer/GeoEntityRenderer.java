// Stand-in for GeckoLib's GeoEntityRenderer: runs one render pass through the overridable hooks, without drawing.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.class_10042;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable, R extends class_10042 & GeoRenderState>
        extends class_897<T, R> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 ctx, GeoModel<T> model) { this.model = model; }

    public void addRenderData(T animatable, Void related, R state, float partialTick) {}

    public void scaleModelForRender(RenderPassInfo<R> pass, float widthScale, float heightScale) {
        pass.widthScale = widthScale;
        pass.heightScale = heightScale;
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> pass, BoneSnapshots snapshots) {}

    /** One frame of the entity, with the bones of its model's geo file. */
    public RenderPassInfo<R> render(T entity, float partialTick) { return render(entity, partialTick, null); }

    /** One frame of the entity, with snapshots of the given bones (null: those of the model's geo file). As in GeckoLib,
     *  a model or animation file that cannot be found stops the render. */
    @SuppressWarnings("unchecked")
    public RenderPassInfo<R> render(T entity, float partialTick, Collection<String> boneNames) {
        R state = (R) new class_10042();
        addRenderData(entity, null, state, partialTick);
        RenderPassInfo<R> pass = new RenderPassInfo<>(state);
        pass.model = model.getModelResource(state);
        pass.texture = model.getTextureResource(state);
        pass.animation = model.getAnimationResource(entity);
        List<String> geo = geoBones(pass.model);
        find(pass.animation, "animations", ".animation.json");
        entity.getAnimatableInstanceCache().controllers().forEach((n, c) -> {
            c.process();
            pass.animations.put(n, c.toString());
        });
        scaleModelForRender(pass, 1, 1);
        pass.shadow = method_55831(state);
        pass.bones = new BoneSnapshots(boneNames != null ? boneNames : geo);
        adjustModelBonesForRender(pass, pass.bones);
        return pass;
    }

    /** The bone names of assets/<ns>/geckolib/models/<path>.geo.json on the class path. */
    private static List<String> geoBones(class_2960 id) {
        List<String> out = new ArrayList<>();
        try (InputStreamReader r = new InputStreamReader(find(id, "models", ".geo.json").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement g : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("minecraft:geometry"))
                for (JsonElement b : g.getAsJsonObject().getAsJsonArray("bones")) out.add(b.getAsJsonObject().get("name").getAsString());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }

    /** The file of a resource under assets/<ns>/geckolib/<folder>/; an error that names it where there is none. */
    private static URL find(class_2960 id, String folder, String ext) {
        String path = id == null ? null : "/assets/" + id.method_12836() + "/geckolib/" + folder + "/" + id.method_12832() + ext;
        URL url = path == null ? null : GeoEntityRenderer.class.getResource(path);
        if (url == null) throw new IllegalStateException("Unable to find " + id + " at " + path);
        return url;
    }
}

// Stand-in for GeckoLib's RenderPassInfo: one render pass of an entity, and what it resolved.
package software.bernie.geckolib.renderer.base;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;

public class RenderPassInfo<R extends GeoRenderState> {
    private final R state;
    public class_2960 model, texture, animation;
    public float widthScale = 1, heightScale = 1, shadow;
    /** Controller name to its animation this pass (RawAnimation text and speed, or "-"). */
    public final Map<String, String> animations = new LinkedHashMap<>();
    public BoneSnapshots bones;

    public RenderPassInfo(R state) { this.state = state; }

    public R renderState() { return state; }

    @Override
    public String toString() {
        return "model=" + model + " texture=" + texture + " animation=" + animation + " " + animations
                + " scale=" + widthScale + "x" + heightScale + " shadow=" + shadow + " hidden=" + bones.hidden();
    }
}

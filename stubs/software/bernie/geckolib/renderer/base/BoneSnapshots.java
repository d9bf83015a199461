// Stand-in for GeckoLib's BoneSnapshots: the named bones of one render pass, adjustable and hideable.
package software.bernie.geckolib.renderer.base;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class BoneSnapshots {
    private final Map<String, Bone> bones = new LinkedHashMap<>();

    public BoneSnapshots(Collection<String> names) { names.forEach(n -> bones.put(n, new Bone())); }

    public Optional<Bone> get(String name) { return Optional.ofNullable(bones.get(name)); }

    public List<String> hidden() { return bones.keySet().stream().filter(n -> bones.get(n).hidden).toList(); }

    public static class Bone {
        private float rotX, rotY, scaleX = 1, scaleY = 1, scaleZ = 1;
        private boolean hidden;

        public float getRotX() { return rotX; }
        public void setRotX(float v) { rotX = v; }
        public float getRotY() { return rotY; }
        public void setRotY(float v) { rotY = v; }
        public float getScaleX() { return scaleX; }
        public float getScaleY() { return scaleY; }
        public float getScaleZ() { return scaleZ; }
        public void setScale(float x, float y, float z) { scaleX = x; scaleY = y; scaleZ = z; }
        public Bone skipRender(boolean b) { hidden = b; return this; }
        /**
         * The flag is ignored, while GeckoLib stops this bone's children from rendering.
         */
        public Bone skipChildrenRender(boolean b) { return this; } // no child bones here
    }
}

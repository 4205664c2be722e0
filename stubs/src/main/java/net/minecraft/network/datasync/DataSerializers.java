// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.network.datasync;

import com.google.common.base.Optional;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * Serializers here only name a kind and make keys; unlike Minecraft's, they cannot write or read
 * values and are not registered by id.
 */
public class DataSerializers {
    private static class Kind<T> implements DataSerializer<T> {
        private final String name;

        Kind(String name) {
            this.name = name;
        }

        public DataParameter<T> func_187161_a(int id) {
            return new DataParameter<T>(id, this);
        }

        public String toString() {
            return name;
        }
    }

    public static final DataSerializer<Byte> field_187191_a = new Kind<Byte>("byte");
    public static final DataSerializer<Integer> field_187192_b = new Kind<Integer>("varint");
    public static final DataSerializer<Float> field_187193_c = new Kind<Float>("float");
    public static final DataSerializer<String> field_187194_d = new Kind<String>("string");
    public static final DataSerializer<Boolean> field_187198_h = new Kind<Boolean>("boolean");
    public static final DataSerializer<ItemStack> field_187196_f = new Kind<ItemStack>("item_stack");
    public static final DataSerializer<Optional<BlockPos>> field_187201_k = new Kind<Optional<BlockPos>>("optional_block_pos");
    public static final DataSerializer<Optional<UUID>> field_187203_m = new Kind<Optional<UUID>>("optional_uuid");
    public static final DataSerializer<NBTTagCompound> field_192734_n = new Kind<NBTTagCompound>("compound_tag");
}

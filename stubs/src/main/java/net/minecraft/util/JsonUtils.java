// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.item.Item;

public class JsonUtils {
    /** hasField */
    public static boolean func_151204_g(JsonObject o, String key) {
        return o != null && o.get(key) != null;
    }

    /** getString(element): the element as a string, or an error naming it */
    public static String func_151206_a(JsonElement e, String name) {
        if (e.isJsonPrimitive()) return e.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + typeOf(e));
    }

    public static String func_151200_h(JsonObject o, String key) {
        if (o.has(key)) return func_151206_a(o.get(key), key);
        throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
    }

    public static String func_151219_a(JsonObject o, String key, String fallback) {
        return o.has(key) ? func_151206_a(o.get(key), key) : fallback;
    }

    /** getItem(element): an item named by its registry name */
    public static Item func_188172_b(JsonElement e, String name) {
        if (!e.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + name + " to be an item, was " + typeOf(e));
        String id = e.getAsString();
        Item item = Item.func_111206_d(id);
        if (item == null) throw new JsonSyntaxException("Expected " + name + " to be an item, was unknown string '" + id + "'");
        return item;
    }

    public static boolean func_151216_b(JsonElement e, String name) {
        if (e.isJsonPrimitive()) return e.getAsBoolean();
        throw new JsonSyntaxException("Expected " + name + " to be a Boolean, was " + typeOf(e));
    }

    public static boolean func_151209_a(JsonObject o, String key, boolean fallback) {
        return o.has(key) ? func_151216_b(o.get(key), key) : fallback;
    }

    public static int func_151215_f(JsonElement e, String name) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt();
        throw new JsonSyntaxException("Expected " + name + " to be a Int, was " + typeOf(e));
    }

    public static int func_151203_m(JsonObject o, String key) {
        if (o.has(key)) return func_151215_f(o.get(key), key);
        throw new JsonSyntaxException("Missing " + key + ", expected to find a Int");
    }

    public static int func_151208_a(JsonObject o, String key, int fallback) {
        return o.has(key) ? func_151215_f(o.get(key), key) : fallback;
    }

    public static JsonObject func_151210_l(JsonElement e, String name) {
        if (e.isJsonObject()) return e.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + typeOf(e));
    }

    /** getJsonObject */
    public static JsonObject func_152754_s(JsonObject o, String key) {
        if (o.has(key)) return func_151210_l(o.get(key), key);
        throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
    }

    public static JsonArray func_151207_m(JsonElement e, String name) {
        if (e.isJsonArray()) return e.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonArray, was " + typeOf(e));
    }

    public static JsonArray func_151213_a(JsonObject o, String key, JsonArray fallback) {
        return o.has(key) ? func_151207_m(o.get(key), key) : fallback;
    }

    /**
     * The game's messages also append the value cut to ten characters, and tell a missing element
     * from a JSON null; this stub gives plain "null" for both.
     */
    private static String typeOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return "null";
        if (e.isJsonArray()) return "an array";
        if (e.isJsonObject()) return "an object";
        if (e.getAsJsonPrimitive().isNumber()) return "a number";
        if (e.getAsJsonPrimitive().isBoolean()) return "a boolean";
        return e.toString();
    }
}

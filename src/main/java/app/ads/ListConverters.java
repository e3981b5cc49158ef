/*
 * Lets Room store the two list types as JSON text columns, using one shared Gson. Each reader
 * passes an anonymous TypeToken subclass so that Gson knows the element type and returns typed
 * elements.
 */
package app.ads;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room converters: each list is stored as one JSON text column. null stays null both ways.
 */
public class ListConverters {

    /**
     * One Gson instance serves all four converters.
     */
    public static final Gson gson = new Gson();

    @TypeConverter
    public static String fromImageLinks(List<HomeRepository.ImageLink> list) {
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public static List<HomeRepository.ImageLink> toImageLinks(String json) {
        // The TypeToken subclass keeps the generic element type at runtime; without it Gson could
        // not tell it should build ImageLink objects.
        return json == null ? null : gson.fromJson(json, new TypeToken<List<HomeRepository.ImageLink>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromStringList(List<String> list) {
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public static List<String> toStringList(String json) {
        return json == null ? null : gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}

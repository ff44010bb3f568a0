package app.stickerpacks;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

/**
 * Sticker image Uris and image data versions of the packs shipped in assets/contents.json.
 */
public class StickerAssets {

    /**
     * The sticker's image in the assets, as Fresco loads it.
     */
    public static Uri getStickerUri(String identifier, String name) {
        return Uri.parse("asset:///" + identifier + "/" + name);
    }

    /**
     * The pack's current image data version, or null when no pack has the identifier.
     */
    public static String getImageDataVersion(Context context, String identifier) {
        // Regular packs are searched before new arrivals, so if both lists share an identifier the
        // regular entry's version wins.
        for (String list : new String[]{StickerPackLoader.PACKS, StickerPackLoader.NEW_ARRIVALS}) {
            for (JSONObject pack : StickerPackLoader.entries(context, list)) {
                if (pack.optString("identifier").equals(identifier)) {
                    // A matching pack without the key yields an empty string, not null.
                    return pack.optString("image_data_version");
                }
            }
        }
        return null;
    }
}

/*
 * Parses contents.json from the assets afresh on every call and turns one of its top-level arrays
 * into data. entries returns the raw JSON objects, which StickerAssets scans for image data
 * versions. load builds StickerPack objects from those entries and reads each sticker image once
 * to record its size. Any read or parse failure surfaces as an IllegalStateException, so callers
 * never handle checked exceptions.
 */
package app.stickerpacks;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the packs shipped in assets/contents.json; each pack's sticker images lie in the assets
 * folder named by its identifier.
 */
public class StickerPackLoader {
    /**
     * Keys of the two top-level arrays in contents.json; if a key is absent, entries and load
     * throw.
     */
    public static final String PACKS = "sticker_packs";
    public static final String NEW_ARRIVALS = "new_arrival_sticker_packs";

    /**
     * The entries of one list of contents.json, as they stand there.
     */
    public static List<JSONObject> entries(Context context, String list) {
        try {
            // The String constructor's UnsupportedEncodingException is an IOException, so the
            // catch below covers it too.
            JSONArray packs = new JSONObject(new String(readAsset(context, "contents.json"), "UTF-8")).getJSONArray(list);
            List<JSONObject> result = new ArrayList<>();
            for (int i = 0; i < packs.length(); i++) {
                result.add(packs.getJSONObject(i));
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("contents.json can't be read", e);
        }
    }

    /**
     * The packs of one list of contents.json, each sticker sized from its file.
     */
    public static ArrayList<StickerPack> load(Context context, String list) {
        try {
            ArrayList<StickerPack> result = new ArrayList<>();
            for (JSONObject json : entries(context, list)) {
                // getString and getBoolean throw JSONException for a missing or mistyped key, so
                // one incomplete pack fails the whole list.
                StickerPack pack = new StickerPack(json.getString("identifier"), json.getString("publisher"),
                        json.getString("name"), json.getString("publisher_website"), json.getString("publisher_email"),
                        json.getString("privacy_policy_website"), json.getString("license_agreement_website"),
                        json.getString("android_play_store_link"), json.getString("ios_app_store_link"),
                        json.getBoolean("is_enabled"), json.getBoolean("animated_sticker_pack"));
                pack.setTrayImageFile(json.getString("tray_image_file"));
                pack.setImageDataVersion(json.getString("image_data_version"));
                JSONArray names = json.getJSONArray("stickers");
                List<StickerFile> stickers = new ArrayList<>();
                for (int j = 0; j < names.length(); j++) {
                    // Each sticker's image list holds only its own name; for example, a sticker
                    // "01.webp" in pack "cats" is read from the asset path cats/01.webp.
                    StickerFile sticker = new StickerFile(names.getString(j), Collections.singletonList(names.getString(j)));
                    // The whole file is loaded only to take its length; a missing file raises
                    // IOException and so an IllegalStateException.
                    sticker.sizeBytes = readAsset(context, pack.identifier + "/" + sticker.name).length;
                    stickers.add(sticker);
                }
                pack.setStickers(stickers);
                result.add(pack);
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("contents.json can't be read", e);
        }
    }

    public static byte[] readAsset(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns how many bytes it actually filled, so only n bytes are copied; a
            // 20000-byte asset may arrive as 8192, 8192 and 3616 before -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

/*
 * Configures and starts Fresco's image pipeline once, when the process starts, before any activity
 * runs.
 */
package com.example.samplestickerapp;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Starts Fresco, which every SimpleDraweeView needs before a layout inflates one; its native code
 * stays off.
 */
public class StickerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        // With no DraweeConfig passed, the defaults apply; the final false keeps Fresco from
        // loading native libraries, and the buffer-memory chunks and Java transcoder above are the
        // pipeline's non-native options.
        Fresco.initialize(this, config, null, false);
    }
}

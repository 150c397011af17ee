package cameracore;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/** CameraX's ImageAnalysis, as the app's analyzer names it. */
public final class FrameAnalysis {
    private FrameAnalysis() {}

    /** CameraX's ImageAnalysis.Analyzer: each analysed frame goes to analyzeImage. */
    public interface FrameHandler extends ImageAnalysis.Analyzer {
        void analyzeImage(ImageProxy image);

        @Override
        default void analyze(ImageProxy image) {
            analyzeImage(image);
        }
    }
}

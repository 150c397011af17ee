/*
 * Sets up the back camera once a camera-provider future has a result. It takes the provider from
 * the future and builds two use cases: a preview shown in the given view, and an image analysis
 * whose frames pass on the given executor through a cropping TaskDispatcher to onImage. It then
 * binds both to the lifecycle owner in place of any earlier binding. All inputs are fixed at
 * construction, and run does the whole setup in one call.
 */
package app.camera;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import app.codec.NullChecks;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * Binds a preview and a cropping frame analyzer to the lifecycle once the camera provider is available.
 */
public final class CameraBinder implements Runnable {
    public final ListenableFuture cameraProviderFuture;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView view;
    public final Executor executor;
    public final Function1 onImage;

    public CameraBinder(ListenableFuture cameraProviderFuture, LifecycleOwner lifecycleOwner, PreviewView view, Executor executor, Function1 onImage) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.executor = executor;
        this.onImage = onImage;
    }

    @Override
    public final void run() {
        try {
            NullChecks.requireParam(cameraProviderFuture, "$cameraProviderFuture");
            NullChecks.requireParam(lifecycleOwner, "$lifecycleOwner");
            NullChecks.requireParam(view, "$view");
            NullChecks.requireParam(onImage, "$onImage");
            // get blocks until the future completes, so calling run before then stalls the calling
            // thread; its ExecutionException and InterruptedException reach the catch below.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            NullChecks.requireValue(cameraProvider, "cameraProvider");
            NullChecks.requireValue(executor, "executor");

            Preview preview = new Preview.Builder().build();

            CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;

            // Keeping only the latest frame drops frames that arrive while the analyzer is still
            // busy instead of queueing them.
            ImageAnalysis imageAnalyzer = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            TaskDispatcher analyzer = new TaskDispatcher(onImage);
            imageAnalyzer.setAnalyzer(executor, analyzer);

            preview.setSurfaceProvider(view.getSurfaceProvider());

            // Unbinding first releases use cases bound by an earlier call, so running again
            // replaces the previous binding instead of adding to it.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(lifecycleOwner, selector, imageAnalyzer, preview);
        } catch (Throwable undeclared) {
            // The helper never returns, and writing throw lets the compiler see that this path
            // ends here.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

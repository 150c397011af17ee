package app.camera;

import analysis.HandlerBridge;

import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.q_2;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;

import cameracore.AnalyzerHost;
import cameracore.DeviceFilter;
import cameracore.DeviceSelector;
import cameracore.EntryFields;
import cameracore.FrameAnalysis;

import camerainternal.StageDataT;

import cameraprovider.UseCaseBinder;

import app.codec.NullChecks;

import functions.UnaryCallback;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import lifecycle.LifecycleHolder;

import listenable.ObservableFuture;

import threading.ComposableLambdas;

/**
 * Binds a preview and a cropping frame analyzer to the lifecycle once the camera provider is available.
 */
public final class CameraBinder implements Runnable {
    public final ObservableFuture cameraProviderFuture;
    public final LifecycleHolder lifecycleOwner;
    public final androidx.camera.view.c_2 view;
    public final Executor executor;
    public final UnaryCallback onImage;

    public CameraBinder(ObservableFuture cameraProviderFuture, LifecycleHolder lifecycleOwner, androidx.camera.view.c_2 view, Executor executor, UnaryCallback onImage) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.executor = executor;
        this.onImage = onImage;
    }

    @Override
    public final void run() {
        try {
            Future cameraProviderFuture = this.cameraProviderFuture;
            LifecycleHolder lifecycleOwner = this.lifecycleOwner;
            androidx.camera.view.c_2 view = this.view;
            Executor executor = this.executor;
            UnaryCallback onImage = this.onImage;
            NullChecks.requireParam(cameraProviderFuture, "$cameraProviderFuture");
            NullChecks.requireParam(lifecycleOwner, "$lifecycleOwner");
            NullChecks.requireParam(view, "$view");
            NullChecks.requireParam(onImage, "$onImage");
            // Blocks until the provider is ready. ExecutionException and InterruptedException are
            // rethrown unchecked.
            UseCaseBinder cameraProvider = (UseCaseBinder) cameraProviderFuture.get();
            NullChecks.requireValue(cameraProvider, "cameraProvider");
            NullChecks.requireValue(executor, "executor");

            o_2 previewBuilder = o_2.z();
            EntryFields.ConfigBuilder previewConfigBuilder = new EntryFields.ConfigBuilder(previewBuilder);
            i_2.a_2 sizeOption = m_2.b;
            // Target resolution and target aspect ratio are mutually exclusive, so this is checked
            // before build.
            if (previewBuilder.g(sizeOption, null) != null && previewBuilder.g(m_2.d, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            EntryFields preview = new EntryFields(previewConfigBuilder.build());

            LinkedHashSet<DeviceFilter> filters = new LinkedHashSet<>();
            filters.add(new StageDataT(1));
            DeviceSelector selector = new DeviceSelector(filters);

            o_2 imageAnalysis = o_2.z();
            FrameAnalysis.ConfigBuilder builder = new FrameAnalysis.ConfigBuilder(imageAnalysis);
            i_2.a_2 modeOption = androidx.camera.core.impl.k_2.s;
            Integer mode = 0;
            // Set at OPTIONAL priority, so the value can be overridden later.
            imageAnalysis.B(modeOption, i_2.c_2.OPTIONAL, mode);
            if (imageAnalysis.g(sizeOption, null) != null && imageAnalysis.g(m_2.d, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            FrameAnalysis imageAnalyzer = new FrameAnalysis(builder.build());
            // Wrapping onImage in kind 0 routes every frame through analyzeImage, which crops it
            // before onImage sees it.
            TaskDispatcher analyzer = new TaskDispatcher(onImage);
            // The locks are nested as analyzerLock then host.lock; taking them in the other order
            // elsewhere could deadlock.
            synchronized (imageAnalyzer.analyzerLock) {
                AnalyzerHost host = imageAnalyzer.analyzerHost;
                HandlerBridge bridge = new HandlerBridge(imageAnalyzer, analyzer);
                synchronized (host.lock) {
                    host.analyzer = bridge;
                    host.executor = executor;
                }
                // State 1 is set and announced only when no handler was attached before, so
                // replacing a handler does not notify again.
                if (imageAnalyzer.handler == null) {
                    imageAnalyzer.state = 1;
                    imageAnalyzer.notifyState();
                }
                imageAnalyzer.handler = analyzer;
            }

            EntryFields.SurfaceSource surfaceProvider = view.getSurfaceProvider();
            Executor s = EntryFields.defaultExecutor;
            ComposableLambdas.ensureThread();
            // A null provider sets state 2 and clears the provider.
            if (surfaceProvider == null) {
                preview.surfaceProvider = null;
                preview.state = 2;
                preview.notifyState();
            } else {
                preview.surfaceProvider = surfaceProvider;
                preview.surfaceExecutor = s;
                preview.state = 1;
                preview.notifyState();
                // A pending request is sent only if canSendSurface allows it; otherwise it stays
                // pending. Without one, an already attached size makes the session config rebuild
                // against the new provider.
                if (preview.surfacePending) {
                    if (preview.canSendSurface()) {
                        preview.sendSurfaceRequest();
                        preview.surfacePending = false;
                    }
                } else if (preview.attachedSize != null) {
                    preview.sessionConfig = preview.sessionConfigBuilder(preview.cameraId(), (q_2) preview.currentConfig, preview.attachedSize).build();
                    preview.notifyReset();
                }
            }

            ComposableLambdas.ensureThread();
            LifecycleCameraRepository lifecycleCameraRepository = cameraProvider.repository;
            // The repository's camera map is walked under its lock, and each camera under its own
            // lock, before the new bind.
            synchronized (lifecycleCameraRepository.a) {
                for (LifecycleCameraRepository.a_2 lifecycleCameraRepositoryObserver : lifecycleCameraRepository.b.keySet()) {
                    LifecycleCamera lifecycleCamera = lifecycleCameraRepository.b.get(lifecycleCameraRepositoryObserver);
                    synchronized (lifecycleCamera.t) {
                        lifecycleCamera.v.m(lifecycleCamera.v.j());
                    }
                    lifecycleCameraRepository.f(lifecycleCamera.b());
                }
            }
            // Binding comes last, so the analyzer and surface provider are already set when the
            // use cases attach.
            cameraProvider.bind(lifecycleOwner, selector, imageAnalyzer, preview);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

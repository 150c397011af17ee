/*
 * Packs many unrelated callbacks into one class. Each constructor records a kind code and one
 * captured target. Each interface method either uses target directly or switches on kind, casts
 * target to the type that kind was built from, and runs that behaviour. The behaviours are:
 * cropping camera frames before a callback, storing completers, scheduling pending events,
 * deleting report files after an enqueue, posting a gzip-compressed JSON batch over HTTP, and
 * running or reading event-store SQL. A switching method called on an instance of another kind
 * runs its default branch, which casts target to that branch's type.
 */
package app.camera;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import camerainternal.DeferrableSurface;

import com.google.firebase.encoders.EncodingException;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import arch.Mapping;

import cameracore.FrameAnalysis;
import androidx.camera.core.ImageProxy;

import camerainternal.CameraRegistry;

import app.codec.NullChecks;

import crashreports.QueuedReport;
import crashreports.ReportExecutors;
import crashreports.ReportUploader;

import encoding.PayloadEncoder;

import events.EventContext;

import kotlin.jvm.functions.Function1;

import futurechain.FutureChains;

import futures.CompleterAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonEncoder;

import listenable.ObservableFuture;

import logs.LogBatch;
import logs.ParsedLogResult;
import logs.LogResponseParser;

import persistence.SqlEventStore;
import persistence.StoreQuery;

import properties.ReadableProperty;

import reflection.PropertyRef;

import reportstore.ReportFiles;
import reportstore.ReportIdFilter;

import scheduling.Rescheduler;

import sync.Guard;

import tasks.NamedTask;
import tasks.ResultContinuation;
import tasks.TaskContinuation;

import transport.TransportBackend;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and
 * {@code target} holds the value captured for it.
 */
public final class TaskDispatcher implements FrameAnalysis.FrameHandler, CompleterAdapter.Attacher, Mapping, Guard.GuardedWork, SqlEventStore.Operation, TaskContinuation, ResultContinuation, ReadableProperty {
    /**
     * Fixed by whichever constructor ran and never changed; the switches in attachCompleter,
     * execute, onReportEnqueued and dispatch read it.
     */
    public final int kind;
    /**
     * The single captured value; each branch casts it back to the type its kind's constructor
     * accepted.
     */
    public final Object target;

    /**
     * Kinds by method: 0 for analyzeImage; 1, 2, 3 and 5 for attachCompleter; 4, 6, 11 and 12 for
     * dispatch; 7 and 8 for execute; 13 and 14 for onReportEnqueued; 15 for toTask. getValue works
     * for any kind.
     */
    public TaskDispatcher(Function1 f) { this.kind = 0; this.target = f; }
    public TaskDispatcher(CameraRegistry l) { this.kind = 1; this.target = l; }
    public TaskDispatcher(androidx.camera.view.a_2 p) { this.kind = 4; this.target = p; }
    public TaskDispatcher(androidx.camera.view.f_2 s) { this.kind = 5; this.target = s; }
    public TaskDispatcher(TransportBackend b) { this.kind = 6; this.target = b; }
    public TaskDispatcher(StoreQuery c) { this.kind = 7; this.target = c; }
    public TaskDispatcher(Rescheduler g) { this.kind = 8; this.target = g; }
    /**
     * Overload resolution picks the most specific constructor, so this one runs only when the
     * argument's static type matches none of the others; a String, for instance, goes to the
     * kind-11 constructor.
     */
    public TaskDispatcher(Object obj) { this.kind = 16; this.target = obj; }
    public TaskDispatcher(String sql) { this.kind = 11; this.target = sql; }
    public TaskDispatcher(Map map) { this.kind = 12; this.target = map; }
    public TaskDispatcher(ReportUploader i) { this.kind = 13; this.target = i; }
    public TaskDispatcher(CountDownLatch latch) { this.kind = 14; this.target = latch; }
    public TaskDispatcher(com.google.firebase.remoteconfig.internal.a_2.a_3 a) { this.kind = 15; this.target = a; }
    public TaskDispatcher(DeferrableSurface d) { this.kind = 2; this.target = d; }
    public TaskDispatcher(ObservableFuture future) { this.kind = 3; this.target = future; }

    /**
     * Returns the captured value as the value of a delegated property.
     */
    @Override
    public Object getValue(Object thisObj, PropertyRef property) {
        // Reads target without looking at kind, so it returns the captured value whichever
        // constructor built this instance.
        Object value = this.target;
        NullChecks.requireParam(value, "$value");
        NullChecks.requireParam(thisObj, "thisRef");
        NullChecks.requireParam(property, "property");
        return value;
    }

    /**
     * Crops the frame to a centred region before passing it on.
     */
    @Override
    public void analyzeImage(ImageProxy image) {
        // A target that is not a Function1 makes this cast throw ClassCastException.
        Function1 onImage = (Function1) target;
        NullChecks.requireParam(onImage, "$onImage");
        NullChecks.requireParam(image, "image");
        // These are the shorter and longer sides, not the image's own axes, so width <= height
        // always holds from here on.
        int width = Math.min(image.getWidth(), image.getHeight());
        int height = Math.max(image.getWidth(), image.getHeight());
        // The crop is 0.8 of the short side on one axis and 0.75 of that on the other, centred by
        // the margins. For a 640x480 frame: width 480, height 640, cropSize 384, horizontalMargin
        // 48, verticalMargin (640 - 288) / 2 = 176.
        float cropSize = 0.8f * width;
        float horizontalMargin = (width - cropSize) / 2.0f;
        float verticalMargin = (height - 0.75f * cropSize) / 2.0f;
        // Because width <= height, the first branch is taken unless the sides are equal. It swaps
        // the margins onto the other axes, so the example gives left 176, top 48, right 464,
        // bottom 432. A square 500 frame takes the second branch: left 50, top 100, right 450,
        // bottom 400.
        RectF cropRect = width < height
            ? new RectF(verticalMargin, horizontalMargin, height - verticalMargin, width - horizontalMargin)
            : new RectF(horizontalMargin, verticalMargin, width - horizontalMargin, height - verticalMargin);
        Rect cropRectInt = new Rect();
        // roundOut rounds each edge outward, so the integer rectangle covers all of the float one.
        cropRect.roundOut(cropRectInt);
        image.setCropRect(cropRectInt);
        onImage.invoke(image);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object attachCompleter(CompleterAdapter.ResultCompleter completer) {
        // Each branch hands the completer to its target and returns a fixed label, with the
        // target's string form added for kinds 2 and 3.
        switch (kind) {
            case 1:
                CameraRegistry lv = (CameraRegistry) target;
                // The assignment is made while holding lv.lock, so code that synchronises on the
                // same lock sees the stored completer.
                synchronized (lv.lock) {
                    lv.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            case 2:
                DeferrableSurface surface = (DeferrableSurface) target;
                synchronized (surface.a) {
                    surface.d = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            case 3:
                ObservableFuture future = (ObservableFuture) target;
                FutureChains.propagate(
                        false,
                        future,
                        FutureChains.identity,
                        completer,
                        CameraXExecutors.mainThreadExecutor());
                return "nonCancellationPropagating[" + future + "]";
            default:
                // Reached for kind 5 and for any kind not listed above, always casting target as
                // f_2.
                androidx.camera.view.f_2 impl = (androidx.camera.view.f_2) target;
                impl.j.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public NamedTask toTask(Object value) {
        // value is ignored; the task depends only on the captured target, which must be the type
        // taken by the kind-15 constructor.
        return com.google.android.gms.tasks.a_2.d((com.google.firebase.remoteconfig.internal.a_2.a_3) target);
    }

    @Override
    public Object execute() {
        // Kind 7 returns whatever the query produces; every other kind treats target as a
        // Rescheduler.
        switch (kind) {
            case 7:
                StoreQuery storeQuery = (StoreQuery) target;
                return storeQuery.query();
            default:
                Rescheduler rescheduler = (Rescheduler) target;
                // Each pending context from the event store goes to the work scheduler with the
                // same second argument, 1; this branch returns null.
                for (EventContext event : rescheduler.eventStore.pendingContexts()) {
                    rescheduler.workScheduler.schedule(event, 1);
                }
                return null;
        }
    }

    @Override
    public Object onReportEnqueued(NamedTask task) {
        switch (kind) {
            case 13:
                ReportUploader svc = (ReportUploader) target;
                Objects.requireNonNull(svc);
                boolean deleted = false;
                // Only a successful task leads to deletion; a failed one is logged with its
                // exception and yields false, leaving the files in place.
                if (task.isSuccessful()) {
                    QueuedReport entry = (QueuedReport) task.getResult();
                    String msg = "Crashlytics report successfully enqueued to DataTransport: " + entry.getReportId();
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", msg, null);
                    }
                    ReportFiles cache = svc.fileStore;
                    String reportId = entry.getReportId();
                    ReportIdFilter sessionCtx = new ReportIdFilter(reportId);
                    // Files matching the report id are gathered from all three directories into
                    // one list before any of them is deleted.
                    List<File> eventFiles = ReportFiles.combine(ReportFiles.matching(cache.primaryDir, sessionCtx),
                            ReportFiles.matching(cache.tertiaryDir, sessionCtx),
                            ReportFiles.matching(cache.secondaryDir, sessionCtx));
                    for (File f : eventFiles) {
                        f.delete();
                    }
                    // true is set once every matching file has been passed to delete, whatever
                    // each delete call returned.
                    deleted = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return deleted;
            default:
                CountDownLatch latch = (CountDownLatch) target;
                ExecutorService pool = ReportExecutors.pool;
                // Counting down releases any thread waiting on this latch; this branch returns
                // null.
                latch.countDown();
                return null;
        }
    }

    @Override
    public Object dispatch(Object input) {
        try {
            // Kinds 4, 6 and 11 have their own branches; every other kind treats target as a Map
            // and input as a Cursor.
            switch (kind) {
                case 4:
                    androidx.camera.view.a_2 transformer = (androidx.camera.view.a_2) target;
                    Void input2 = (Void) input;
                    transformer.a(androidx.camera.view.c_2.e_2.STREAMING);
                    return null;
                case 6:
                    TransportBackend t = (TransportBackend) target;
                    TransportBackend.Request request = (TransportBackend.Request) input;
                    Objects.requireNonNull(t);
                    androidx.savedstate.b_2.d("CctTransportBackend", "Making request to: %s", request.url);
                    // The request goes out as a POST with a gzip-compressed JSON body. The connect
                    // timeout is fixed at 30000 ms, and the read timeout comes from the backend.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(t.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is handed back to the
                    // caller with its Location as the response URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.apiKey;
                    // The key header is sent only when the request carries one.
                    if (str != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    try {
                        // The nested resources close the GZIP stream before the connection stream,
                        // so the gzip trailer is written before the underlying stream closes.
                        try (OutputStream outputStream = connection.getOutputStream()) {
                            try (OutputStream outputStream2 = new GZIPOutputStream(outputStream)) {
                                PayloadEncoder encoder = t.encoder;
                                LogBatch batch = request.payload;
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream2));
                                ((JsonEncoder) encoder).encode(batch, bufferedWriter);
                            }
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        androidx.savedstate.b_2.f("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        androidx.savedstate.b_2.f("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    // Failures from here on, such as an IOException from getResponseCode, are not
                    // mapped to a status and leave through the outer catch.
                    int responseCode = connection.getResponseCode();
                    androidx.savedstate.b_2.i("CctTransportBackend", "Status Code: " + responseCode);
                    androidx.savedstate.b_2.i("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    androidx.savedstate.b_2.i("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Any status other than these redirects or 200 is returned as is, with no URL
                    // and zero wait.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new TransportBackend.Response(responseCode, (URL) null, 0L);
                        }
                        try (InputStream inputStream1 = connection.getInputStream()) {
                            InputStream inputStream = inputStream1;
                            // The body is unzipped only when the server declares gzip encoding;
                            // otherwise the raw stream is parsed.
                            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                inputStream = new GZIPInputStream(inputStream1);
                            }
                            TransportBackend.Response b3;
                            // If parsing throws, the possibly wrapped stream is closed and any
                            // close failure is attached as suppressed before the original is
                            // rethrown.
                            try {
                                ParsedLogResult c = LogResponseParser.parse(new BufferedReader(new InputStreamReader(inputStream)));
                                b3 = new TransportBackend.Response(responseCode, null, c.waitMillis);
                            } catch (Throwable th2) {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable th) {
                                        th2.addSuppressed(th);
                                    }
                                }
                                throw th2;
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            return b3;
                        }
                    }
                    // A missing or malformed Location makes the URL constructor throw
                    // MalformedURLException, which leaves through the outer catch.
                    return new TransportBackend.Response(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                case 11:
                    String body = (String) target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    // The captured statement runs before the cleanup delete, so the delete also
                    // sees any change the first statement made.
                    database.compileStatement(body).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                default:
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    // Groups rows by the backend id in column 0, creating each id's set on its
                    // first row; items come from columns 1 and 2. Rows (1,a,x), (1,b,y), (2,c,z)
                    // leave id 1 with two items and id 2 with one. The id is boxed as a Long, so
                    // existing keys must be Long to be found.
                    while (cursor.moveToNext()) {
                        long backendId = cursor.getLong(0);
                        Set set = (Set) map.get(backendId);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(backendId, set);
                        }
                        set.add(new SqlEventStore.EventMetadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from any branch leave unwrapped through this helper, so callers
            // see, for example, the original IOException.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

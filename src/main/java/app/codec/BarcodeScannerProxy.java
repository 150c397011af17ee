/*
 * Client-side binder proxy that turns start, stop and scan calls into transactions 1, 2 and 3 on
 * the remote scanner interface, writing arguments in the order the stub reads them back.
 */
package app.codec;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeScannerProxy extends ipc.BaseBinderProxy implements BarcodeScannerApi {
    public BarcodeScannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner", 3);
    }

    @Override
    public final void start() {
        transactVoid(1, obtainData());
    }

    @Override
    public final List<BarcodeResult> scanBarcodes(wrapping.WrappedObject image, ScannerConfiguration configuration) {
        Parcel data = obtainData();
        ParcelHelpers.writeInterface(data, image);
        // A 1 marks the configuration as present; the receiving side reads 0 as null, so
        // configuration must be non-null when passed here.
        data.writeInt(1);
        configuration.writeToParcel(data, 0);
        Parcel reply = transactAndRead(3, data);
        ArrayList<BarcodeResult> results = reply.createTypedArrayList(BarcodeResult.CREATOR);
        reply.recycle();
        return results;
    }

    @Override
    public final void stop() {
        transactVoid(2, obtainData());
    }
}

/*
 * Server-side dispatcher that reads incoming scanner transactions and forwards each one to
 * BarcodeScannerImpl, which every concrete subclass must be, because the stub casts itself to that
 * type.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.barhopper.BarhopperV2;

import java.util.List;

import scanning.BarcodeScannerImpl;

public abstract class BarcodeScannerStub extends InterfaceStub implements BarcodeScannerApi {
    public BarcodeScannerStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    // Transaction codes: 1 starts the scanner, 2 closes the detector, 3 scans an image.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // Unknown codes return false so the caller can handle them, and nothing is
                    // written to the reply.
                    return false;
                }
                wrapping.WrappedObject image = wrapping.WrappedObject.Stub.asInterface(data.readStrongBinder());
                Parcelable.Creator<ScannerConfiguration> creator = ScannerConfiguration.CREATOR;
                // Mirrors the proxy's presence flag: 0 yields a null configuration, and anything
                // else reads the configuration from the parcel.
                ScannerConfiguration configuration = data.readInt() == 0 ? null : creator.createFromParcel(data);
                List results = ((BarcodeScannerImpl) this).scanBarcodes(image, configuration);
                // The no-exception header goes before the result list, as the standard AIDL reply
                // layout expects.
                reply.writeNoException();
                reply.writeTypedList(results);
            } else {
                BarcodeScannerImpl scannerImpl = (BarcodeScannerImpl) this;
                BarhopperV2 barhopperV2 = scannerImpl.barhopper;
                if (barhopperV2 != null) {
                    barhopperV2.close();
                    // Clearing the field makes a second close request a no-op.
                    scannerImpl.barhopper = null;
                }
                reply.writeNoException();
            }
        } else {
            ((BarcodeScannerImpl) this).start();
            reply.writeNoException();
        }
        return true;
    }
}

// Stand-in for ML Kit's on-device barcode scanner service, whose native decoder cannot load here:
// it starts no decoder and finds no barcodes.
package scanning;

import java.util.Collections;
import java.util.List;

import app.codec.BarcodeResult;
import app.codec.BarcodeScannerStub;
import app.codec.ScannerConfiguration;
import com.google.android.libraries.barhopper.BarhopperV2;
import wrapping.WrappedObject;

public class BarcodeScannerImpl extends BarcodeScannerStub {
    /** The decoder; null until started and after a stop. */
    public BarhopperV2 barhopper;

    @Override
    public void start() {
    }

    @Override
    public List<BarcodeResult> scanBarcodes(WrappedObject image, ScannerConfiguration configuration) {
        return Collections.emptyList();
    }

    @Override
    public void stop() {
        if (barhopper != null) {
            barhopper.close();
            barhopper = null;
        }
    }
}

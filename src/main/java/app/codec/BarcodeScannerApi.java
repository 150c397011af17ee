package app.codec;

import android.os.IInterface;

import java.util.List;

/** The barcode scanner's binder interface: 1 starts it, 2 stops it, 3 scans an image. */
public interface BarcodeScannerApi extends IInterface {
    void start();

    List<BarcodeResult> scanBarcodes(wrapping.WrappedObject image, ScannerConfiguration configuration);

    void stop();
}

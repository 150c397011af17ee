// Stand-in for ML Kit's BarcodeScanner client interface.
package scanning

interface BarcodeClient

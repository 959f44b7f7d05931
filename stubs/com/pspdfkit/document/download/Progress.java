// Stands in for the SDK's download progress (com.pspdfkit.document.download.Progress): only named as a type here.
package com.pspdfkit.document.download;

public class Progress {
}

// Stand-in for the SDK's document listener base class that does nothing on each event.
package com.pspdfkit.listeners;

public class SimpleDocumentListener implements DocumentListener {
}

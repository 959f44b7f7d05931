// Stand-in for the SDK's bundled copy of the flatbuffers table reader: the served flatbuffers-java does the work.
package com.pspdfkit.internal.vendor.flatbuffers;

public class Table extends com.google.flatbuffers.Table {
}

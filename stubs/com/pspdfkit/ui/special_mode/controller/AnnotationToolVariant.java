// Stand-in for the SDK's annotation tool variant: a named variant of a tool; the default has no name.
package com.pspdfkit.ui.special_mode.controller;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public final class AnnotationToolVariant implements Parcelable {
    private static final AnnotationToolVariant DEFAULT = new AnnotationToolVariant(null);
    private final String name;

    private AnnotationToolVariant(String name) { this.name = name; }

    public static AnnotationToolVariant defaultVariant() { return DEFAULT; }

    public String getName() { return name; }

    @Override
    public boolean equals(Object o) { return o instanceof AnnotationToolVariant && Objects.equals(name, ((AnnotationToolVariant) o).name); }

    @Override
    public int hashCode() { return Objects.hashCode(name); }

    @Override
    public int describeContents() { return 0; }

    /**
     * Writes only the name, and this stub has no CREATOR field, so a parcelled variant cannot be
     * read back from a Parcel; the SDK's class is a full Parcelable that can be unparcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(name); }
}

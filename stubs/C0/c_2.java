// Stand-in for a shrunk class (C0.c_2) that R8 merged from several: material's side-sheet delegate (the sheet's edges,
// margins and drag rules, which app.view.SideSheetDragCallback implements for each side), and statics: W is Dagger's
// null check of a provided value, H material's Divider (the static a caches the built search icon), i0 and j0 Room's
// getColumnIndex and getColumnIndexOrThrow, S and T kotlinx-serialization's buildSerialDescriptor, K0 foundation's CornerRadius shrink of a
// border (C0.MergedHelpers).
package C0;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.sqlite.SQLiteStatement;

import com.google.android.material.sidesheet.SheetDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public abstract class c_2 extends SheetDelegate {
    public static androidx.compose.ui.graphics.vector.ImageVector a;

    public abstract boolean A0(View view);
    public abstract boolean B0(float xVelocity, float yVelocity);
    public abstract boolean J0(View view, float xVelocity);
    public abstract void R0(ViewGroup.MarginLayoutParams params, int left, int parentWidth);
    public abstract int U(ViewGroup.MarginLayoutParams params);
    public abstract float V(int left);
    public abstract int q0();
    public abstract int r0();
    public abstract int s0(View view);
    public abstract int w0();
    public abstract boolean z0(float xVelocity);

    public static void H(l0.q_2 modifier, long color, float thickness, float startIndent, Z.n_2 composer, int changed) {
        MergedHelpers.H(modifier, color, thickness, startIndent, composer, changed);
    }

    public static int i0(SQLiteStatement statement, String name) {
        return MergedHelpers.i0(statement, name);
    }

    public static int j0(SQLiteStatement statement, String name) {
        return MergedHelpers.j0(statement, name);
    }

    public static void W(Object value) {
        MergedHelpers.W(value);
    }

    public static SerialDescriptor S(String serialName, SerialKind kind, Vb.g_2[] typeParameters,
            Function1<? super ClassSerialDescriptorBuilder, Unit> builder) {
        return MergedHelpers.S(serialName, kind, typeParameters, builder);
    }

    public static Vb.g_2 T(String serialName, SerialKind kind, Vb.g_2[] typeParameters) {
        return MergedHelpers.T(serialName, kind, typeParameters);
    }

    public static long K0(float value, long radius) {
        return MergedHelpers.K0(value, radius);
    }
}

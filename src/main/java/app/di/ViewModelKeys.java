package app.di;

public final class ViewModelKeys implements viewmodel.ActivityEntryPoint, J8.a_2, J8.g_2, M8.a_2
{
    public final AppComponent dependencies;
    public final ApplicationComponent applicationComponent;
    
    public ViewModelKeys(final AppComponent dependencies, final ApplicationComponent applicationComponent) {
        this.dependencies = dependencies;
        this.applicationComponent = applicationComponent;
    }
    
    // Keys are the class names of the injectable view models.
    public final N8.b_2 a() {
        W6.b_2.z(11, "expectedSize");
        // The capacity 11 equals the number of entries added below, so change both together when
        // adding or removing a key.
        final D7.b_2 builder = new D7.b_2(11);
        final Boolean present = Boolean.TRUE;
        // Every value is TRUE, so only the key set carries information.
        builder.o("k5.a", present);
        builder.o("K4.p", present);
        builder.o("Z4.g", present);
        builder.o("l5.h", present);
        builder.o("R4.i", present);
        builder.o("P4.l", present);
        builder.o("U4.l", present);
        builder.o("Y4.m", present);
        builder.o("X4.c", present);
        builder.o("b5.l", present);
        builder.o("v3.k", present);
        return new N8.b_2(builder.g());
    }
}

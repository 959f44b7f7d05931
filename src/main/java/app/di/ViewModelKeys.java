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
        W6.b_2.z(12, "expectedSize");
        // The capacity 12 equals the number of entries added below, so change both together when
        // adding or removing a key.
        final D7.b_2 builder = new D7.b_2(12);
        final Boolean present = Boolean.TRUE;
        // Every value is TRUE, so only the key set carries information. The order is that of the
        // view model component's providers 0 to 11.
        builder.o("support.SupportViewModel", present);
        builder.o("app.pdf.ui.PublicationViewModel", present);
        builder.o("app.telbenia.categories.TelbeNiaCategoriesViewModel", present);
        builder.o("login.LoginViewModel", present);
        builder.o("app.menu.ZensaLiaViewModel", present);
        builder.o("app.assets.ui.AssetViewModel", present);
        builder.o("profile.ProfileViewModel", present);
        builder.o("app.reference.ui.ReferenceViewModel", present);
        builder.o("filter.FilterViewModel", present);
        builder.o("search.SearchViewModel", present);
        builder.o("app.AppViewModel", present);
        builder.o("app.localization.LanguageViewModel", present);
        return new N8.b_2(builder.g());
    }
}

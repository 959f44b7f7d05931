/*
 * Builds twelve ServiceFactory objects from one AppComponent and keeps the SavedStateHandle it was
 * given. Each factory gets its index and a reference back to this object. All twelve are created
 * eagerly in the constructor, in index order, so they all share the same instance and handle.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ComponentArgs implements J8.e_2, M8.a_2
{
    /**
     * Fields are declared in name order, so provider10 and provider11 sit between provider1 and
     * provider2. Each factory's index is its field's numeric suffix.
     */
    public final ServiceFactory provider0;
    public final ServiceFactory provider1;
    public final ServiceFactory provider10;
    public final ServiceFactory provider11;
    public final ServiceFactory provider2;
    public final ServiceFactory provider3;
    public final ServiceFactory provider4;
    public final ServiceFactory provider5;
    public final ServiceFactory provider6;
    public final ServiceFactory provider7;
    public final ServiceFactory provider8;
    public final ServiceFactory provider9;
    public final SavedStateHandle savedStateHandle;
    
    public ComponentArgs(final AppComponent appComponent, final ApplicationComponent applicationComponent, final SavedStateHandle savedStateHandle) {
        // The handle is assigned before any factory is created, so a factory that reads it through
        // the back reference during construction sees it rather than null.
        this.savedStateHandle = savedStateHandle;
        // Each factory receives this instance while construction is still in progress. It must not
        // rely on providers assigned after it. Indices run from 0 to 11 and match the field
        // suffixes.
        this.provider0 = new ServiceFactory(appComponent, this, 0);
        this.provider1 = new ServiceFactory(appComponent, this, 1);
        this.provider2 = new ServiceFactory(appComponent, this, 2);
        this.provider3 = new ServiceFactory(appComponent, this, 3);
        this.provider4 = new ServiceFactory(appComponent, this, 4);
        this.provider5 = new ServiceFactory(appComponent, this, 5);
        this.provider6 = new ServiceFactory(appComponent, this, 6);
        this.provider7 = new ServiceFactory(appComponent, this, 7);
        this.provider8 = new ServiceFactory(appComponent, this, 8);
        this.provider9 = new ServiceFactory(appComponent, this, 9);
        this.provider10 = new ServiceFactory(appComponent, this, 10);
        this.provider11 = new ServiceFactory(appComponent, this, 11);
    }
}

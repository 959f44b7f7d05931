/*
 * Keeps a set of page object providers and exposes them as streams, either the whole list or only
 * the providers that apply to one page. The providers are held in an ObservableSource built with
 * emitChange as its callback, and emitChange pushes a fresh default value into the subject. The
 * two observe methods derive from that subject and map each pushed value to a provider list read
 * from the current set at that moment.
 */
package com.pspdfkit.internal.views.drawables;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.utilities.ObservableSource;
import com.pspdfkit.internal.utilities.PreconditionsKt;
import com.pspdfkit.internal.utilities.rx.RxDefaultValue;
import com.pspdfkit.ui.PageObjectProvider;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.core.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class DrawableProviderManager<T extends PageObjectProvider> {
    private final V9.b_2 subject;

    private final ObservableSource<T> providers;

    @NonNull
    private final t_2 scheduler;

    public DrawableProviderManager() {
        this(W9.f_2.b);
    }

    public DrawableProviderManager(@NonNull t_2 scheduler) {
        // Subject seeded with a default value.
        RxDefaultValue defaultValue = RxDefaultValue.defaultValue();
        Objects.requireNonNull(defaultValue, "defaultValue is null");
        V9.b_2 createdSubject = new V9.b_2();
        createdSubject.f.lazySet(defaultValue);
        subject = createdSubject;
        // The subject is assigned before this source is built, because the emitChange callback
        // passed here writes to the subject.
        providers = new ObservableSource<>(this::emitChange);
        this.scheduler = scheduler;
    }

    public void removeProvider(@NonNull T instance) {
        // A null provider fails this check before the provider set is touched; removing a provider
        // that was never added passes the check.
        PreconditionsKt.checkArgumentNotNull(instance, "provider");
        providers.remove(instance);
    }

    public void addProvider(@NonNull T instance) {
        PreconditionsKt.checkArgumentNotNull(instance, "provider");
        providers.add(instance);
    }

    @NonNull
    public n_2 observeProvidersForPage(final int pageIndex) {
        return new M9.j_2(2, subject).h(createPageFilter(pageIndex)).o(scheduler);
    }

    @NonNull
    private D9.d_2 createProvidersMapper() {
        return value -> getProviders((RxDefaultValue) value);
    }

    @NonNull
    private D9.d_2 createPageFilter(final int pageIndex) {
        return value -> filterProvidersForPage(pageIndex, (RxDefaultValue) value);
    }

    @NonNull
    public n_2<List<T>> observeProviders() {
        return new M9.j_2(2, subject).h(createProvidersMapper()).o(scheduler);
    }

    private void emitChange(@NonNull final ObservableSource<T> providers) {
        // The pushed value carries no data; both mappers ignore it and read the current provider
        // set instead.
        subject.onNext(RxDefaultValue.defaultValue());
    }

    @NonNull
    private List<T> getProviders(@NonNull RxDefaultValue trigger) {
        // A new list is built on each call, so later adds and removes do not alter a list that was
        // already emitted.
        return new ArrayList<>(this.providers.getAll());
    }

    @NonNull
    private List<T> filterProvidersForPage(final int pageIndex, @NonNull RxDefaultValue trigger) {
        ArrayList result = new ArrayList<>();
        for (PageObjectProvider provider : this.providers) {
            Set filteredPages = provider.getFilteredPages();

            // The NO_FILTERED_PAGES case is matched by reference, not by content. For example, a
            // provider filtered to pages {2, 5} is kept for page 5 but dropped for page 3.
            if (filteredPages == PdfDrawableProvider.NO_FILTERED_PAGES || filteredPages.contains(pageIndex)) {
                result.add(provider);
            }
        }
        return result;
    }
}

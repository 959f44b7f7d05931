/*
 * ViewModel exposing two state holders for a language picker: the selected language code and the
 * sorted list of selectable languages. Both are filled once in the constructor, and the two
 * injected objects are only stored.
 */
package app.localization;

import flow.MutableStateHolder;
import flow.StateFlows;

import app.missions.model.ZensaLiaToggle;

import app.seed.ComparatorByKind;

import com.melvoto.kt3.R;
import kotlin.Pair;

import androidx.lifecycle.ViewModel;

import collections.CollectionSorter;
import collections.ListUtils;

import com.melvoto.kt3.domain.reference.usecase.UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl;
import com.google.android.gms.internal.play_billing.e0_2;

import java.util.List;

public final class LanguageViewModel extends ViewModel {

    public final UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl useCase;
    public final ZensaLiaToggle prefs;
    public final MutableStateHolder selectedLanguage;
    public final MutableStateHolder availableLanguages;

    public LanguageViewModel(UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl useCase, ZensaLiaToggle prefs) {
        this.useCase = useCase;
        this.prefs = prefs;
        // The initial selection is whatever getLanguage returns on e0_2.y().
        this.selectedLanguage = StateFlows.create(e0_2.y().getLanguage());
        this.availableLanguages = StateFlows.create(buildLanguageOptions());
    }

    // Language codes paired with their display-name resources, sorted for display.
    public static List buildLanguageOptions() {
        // Seven pairs of an ISO 639-1 language code and a string resource id; adding a language
        // needs an entry here and a matching string resource.
        Pair[] pairs = new Pair[]{
                new Pair("en", R.string.language_english),
                new Pair("fr", R.string.language_french),
                new Pair("es", R.string.language_spanish),
                new Pair("it", R.string.language_italian),
                new Pair("de", R.string.language_german),
                new Pair("ja", R.string.language_japanese),
                new Pair("zh", R.string.language_chinese)
        };
        List list = ListUtils.asList(pairs);
        // Display order comes from ComparatorByKind(10), not from the array order above.
        return CollectionSorter.sortedWith(list, new ComparatorByKind(10));
    }
}

/*
 * Produces ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl objects from a single stored
 * provider. get() fetches a PreferencesRepository from it and passes it through newInstance to the
 * use case constructor.
 */
package com.melvoto.kt3.domain.reference.usecase;

import preferences.PreferencesRepository;

public final class ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl_Factory implements N8.c_2 {
  private final Z9.a_2 preferencesRepositoryProvider;

  public ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl_Factory(
      Z9.a_2 preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl_Factory create(
      Z9.a_2 preferencesRepositoryProvider) {
    return new ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl_Factory(preferencesRepositoryProvider);
  }

  public static ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl newInstance(
      PreferencesRepository preferencesRepository) {
    return new ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(preferencesRepository);
  }

  @Override
  public ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl get() {
    // There is no null check here: whatever the provider returns is cast to PreferencesRepository
    // and reaches the constructor, and a wrong type throws ClassCastException.
    return newInstance((PreferencesRepository) preferencesRepositoryProvider.get());
  }
}

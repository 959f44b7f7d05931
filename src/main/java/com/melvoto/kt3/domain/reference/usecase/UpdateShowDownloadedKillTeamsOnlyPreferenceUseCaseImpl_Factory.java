/*
 * Produces UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl objects, each wrapping the
 * PreferencesRepository that the stored provider returns when get() runs. newInstance performs the
 * construction and can be called without a factory.
 */
package com.melvoto.kt3.domain.reference.usecase;

import preferences.PreferencesRepository;

public final class UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl_Factory implements N8.c_2 {
  private final Z9.a_2 preferencesRepositoryProvider;

  public UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl_Factory(
      Z9.a_2 preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl_Factory create(
      Z9.a_2 preferencesRepositoryProvider) {
    return new UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl_Factory(preferencesRepositoryProvider);
  }

  public static UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl newInstance(
      PreferencesRepository preferencesRepository) {
    return new UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(preferencesRepository);
  }

  @Override
  public UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl get() {
    // The provider result is cast without a check; a provider of another type makes get() throw
    // ClassCastException before the use case is built.
    return newInstance((PreferencesRepository) preferencesRepositoryProvider.get());
  }
}

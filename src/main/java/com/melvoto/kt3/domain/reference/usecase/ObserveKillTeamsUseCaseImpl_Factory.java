/*
 * Supplies ObserveKillTeamsUseCaseImpl instances from two stored providers. create or the
 * constructor keeps the providers, and each get() call pulls a DownloadRepository and a
 * ReferenceRepository from them and hands both to newInstance, which calls the use case
 * constructor directly.
 */
package com.melvoto.kt3.domain.reference.usecase;

import download.DownloadRepository;

import repository.ReferenceRepository;

public final class ObserveKillTeamsUseCaseImpl_Factory implements N8.c_2 {
  private final Z9.a_2 downloadRepositoryProvider;

  private final Z9.a_2 referenceRepositoryProvider;

  public ObserveKillTeamsUseCaseImpl_Factory(
      Z9.a_2 downloadRepositoryProvider,
      Z9.a_2 referenceRepositoryProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.referenceRepositoryProvider = referenceRepositoryProvider;
  }

  public static ObserveKillTeamsUseCaseImpl_Factory create(
      Z9.a_2 downloadRepositoryProvider,
      Z9.a_2 referenceRepositoryProvider) {
    return new ObserveKillTeamsUseCaseImpl_Factory(downloadRepositoryProvider, referenceRepositoryProvider);
  }

  public static ObserveKillTeamsUseCaseImpl newInstance(DownloadRepository downloadRepository,
      ReferenceRepository referenceRepository) {
    return new ObserveKillTeamsUseCaseImpl(downloadRepository, referenceRepository);
  }

  @Override
  public ObserveKillTeamsUseCaseImpl get() {
    // The casts are not checked at compile time; if a provider returns another type, get() fails
    // with ClassCastException.
    return newInstance((DownloadRepository) downloadRepositoryProvider.get(), (ReferenceRepository) referenceRepositoryProvider.get());
  }
}

/*
 * Supplies ObservePublicationsUseCaseImpl instances. The two providers stored at construction are
 * read afresh on every get(), so each result gets whatever DownloadRepository and
 * ReferenceRepository those providers return at that moment.
 */
package com.melvoto.kt3.domain.reference.usecase;

import download.DownloadRepository;

import repository.ReferenceRepository;

public final class ObservePublicationsUseCaseImpl_Factory implements N8.c_2 {
  private final Z9.a_2 downloadRepositoryProvider;

  private final Z9.a_2 referenceRepositoryProvider;

  public ObservePublicationsUseCaseImpl_Factory(
      Z9.a_2 downloadRepositoryProvider,
      Z9.a_2 referenceRepositoryProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.referenceRepositoryProvider = referenceRepositoryProvider;
  }

  public static ObservePublicationsUseCaseImpl_Factory create(
      Z9.a_2 downloadRepositoryProvider,
      Z9.a_2 referenceRepositoryProvider) {
    return new ObservePublicationsUseCaseImpl_Factory(downloadRepositoryProvider, referenceRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the use case without providers; get()
   * goes through this method too.
   */
  public static ObservePublicationsUseCaseImpl newInstance(DownloadRepository downloadRepository,
      ReferenceRepository referenceRepository) {
    return new ObservePublicationsUseCaseImpl(downloadRepository, referenceRepository);
  }

  @Override
  public ObservePublicationsUseCaseImpl get() {
    // The download repository is fetched before the reference repository, because Java evaluates
    // arguments left to right.
    return newInstance((DownloadRepository) downloadRepositoryProvider.get(), (ReferenceRepository) referenceRepositoryProvider.get());
  }
}

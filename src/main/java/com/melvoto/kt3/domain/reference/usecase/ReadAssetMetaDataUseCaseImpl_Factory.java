/*
 * Builds ReadAssetMetaDataUseCaseImpl objects. get() takes a ReferenceRepository from the provider
 * given to the constructor or create, and newInstance passes it to the use case constructor.
 */
package com.melvoto.kt3.domain.reference.usecase;

import repository.ReferenceRepository;

public final class ReadAssetMetaDataUseCaseImpl_Factory implements N8.c_2 {
  private final Z9.a_2 referenceRepositoryProvider;

  public ReadAssetMetaDataUseCaseImpl_Factory(
      Z9.a_2 referenceRepositoryProvider) {
    this.referenceRepositoryProvider = referenceRepositoryProvider;
  }

  public static ReadAssetMetaDataUseCaseImpl_Factory create(
      Z9.a_2 referenceRepositoryProvider) {
    return new ReadAssetMetaDataUseCaseImpl_Factory(referenceRepositoryProvider);
  }

  /**
   * This method is static, so it needs no factory instance; a caller with a repository in hand can
   * use it directly.
   */
  public static ReadAssetMetaDataUseCaseImpl newInstance(ReferenceRepository referenceRepository) {
    return new ReadAssetMetaDataUseCaseImpl(referenceRepository);
  }

  @Override
  public ReadAssetMetaDataUseCaseImpl get() {
    return newInstance((ReferenceRepository) referenceRepositoryProvider.get());
  }
}

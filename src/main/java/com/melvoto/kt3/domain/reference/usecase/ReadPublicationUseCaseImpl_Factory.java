/*
 * Produces a new ReadPublicationUseCaseImpl for each get() call by reading a ReferenceRepository
 * from the stored provider and passing it through newInstance.
 */
package com.melvoto.kt3.domain.reference.usecase;

import repository.ReferenceRepository;

public final class ReadPublicationUseCaseImpl_Factory implements N8.c_2 {
  /**
   * Set once in the constructor and then read on every get(); create does nothing but call that
   * constructor.
   */
  private final Z9.a_2 referenceRepositoryProvider;

  public ReadPublicationUseCaseImpl_Factory(
      Z9.a_2 referenceRepositoryProvider) {
    this.referenceRepositoryProvider = referenceRepositoryProvider;
  }

  public static ReadPublicationUseCaseImpl_Factory create(
      Z9.a_2 referenceRepositoryProvider) {
    return new ReadPublicationUseCaseImpl_Factory(referenceRepositoryProvider);
  }

  public static ReadPublicationUseCaseImpl newInstance(ReferenceRepository referenceRepository) {
    return new ReadPublicationUseCaseImpl(referenceRepository);
  }

  @Override
  public ReadPublicationUseCaseImpl get() {
    return newInstance((ReferenceRepository) referenceRepositoryProvider.get());
  }
}

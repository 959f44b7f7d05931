/*
 * Combines a ReferenceRepository and a CoroutineDispatcher, each fetched from its own provider,
 * into a ReadTelbeNiaCategoriesUseCaseImpl. The constructor or create stores the two providers,
 * and get() reads both and leaves construction to newInstance.
 */
package com.melvoto.kt3.domain.reference.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.ReferenceRepository;

/**
 * Builds a new ReadTelbeNiaCategoriesUseCaseImpl on every get(); nothing is cached here.
 */
public final class ReadTelbeNiaCategoriesUseCaseImpl_Factory implements N8.c_2 {
  private final Z9.a_2 referenceRepositoryProvider;

  private final Z9.a_2 ioDispatcherProvider;

  public ReadTelbeNiaCategoriesUseCaseImpl_Factory(
      Z9.a_2 referenceRepositoryProvider,
      Z9.a_2 ioDispatcherProvider) {
    this.referenceRepositoryProvider = referenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static ReadTelbeNiaCategoriesUseCaseImpl_Factory create(
      Z9.a_2 referenceRepositoryProvider,
      Z9.a_2 ioDispatcherProvider) {
    return new ReadTelbeNiaCategoriesUseCaseImpl_Factory(referenceRepositoryProvider, ioDispatcherProvider);
  }

  public static ReadTelbeNiaCategoriesUseCaseImpl newInstance(
      ReferenceRepository referenceRepository, CoroutineDispatcher ioDispatcher) {
    return new ReadTelbeNiaCategoriesUseCaseImpl(referenceRepository, ioDispatcher);
  }

  @Override
  public ReadTelbeNiaCategoriesUseCaseImpl get() {
    // The repository provider is read before the dispatcher provider, as Java evaluates arguments
    // left to right; an unexpected type from either one throws ClassCastException.
    return newInstance((ReferenceRepository) referenceRepositoryProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }
}

/*
 * Wires ReadRootReferenceItemsUseCaseImpl from four providers: three yield the publications,
 * kill-teams and show-downloaded-only preference use cases, and the fourth yields a
 * CoroutineDispatcher. get() reads each provider once per call, casts the results and passes them
 * to newInstance, which forwards them to the use case constructor in the same order. The factory
 * keeps no built instance, so every get() constructs a separate use case object, though the
 * objects it wraps may be shared if the providers return shared ones.
 */
package com.melvoto.kt3.domain.reference.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import usecases.ObserveKillTeamsUseCase;
import usecases.ObservePublicationsUseCase;
import usecases.ObserveShowDownloadedKillTeamsOnlyPreferenceUseCase;

public final class ReadRootReferenceItemsUseCaseImpl_Factory implements N8.c_2 {
  private final Z9.a_2 observePublicationsUseCaseProvider;

  private final Z9.a_2 observeKillTeamsUseCaseProvider;

  private final Z9.a_2 observeShowDownloadedKillTeamsOnlyPreferenceUseCaseProvider;

  private final Z9.a_2 ioDispatcherProvider;

  public ReadRootReferenceItemsUseCaseImpl_Factory(
      Z9.a_2 observePublicationsUseCaseProvider,
      Z9.a_2 observeKillTeamsUseCaseProvider,
      Z9.a_2 observeShowDownloadedKillTeamsOnlyPreferenceUseCaseProvider,
      Z9.a_2 ioDispatcherProvider) {
    this.observePublicationsUseCaseProvider = observePublicationsUseCaseProvider;
    this.observeKillTeamsUseCaseProvider = observeKillTeamsUseCaseProvider;
    this.observeShowDownloadedKillTeamsOnlyPreferenceUseCaseProvider = observeShowDownloadedKillTeamsOnlyPreferenceUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static ReadRootReferenceItemsUseCaseImpl_Factory create(
      Z9.a_2 observePublicationsUseCaseProvider,
      Z9.a_2 observeKillTeamsUseCaseProvider,
      Z9.a_2 observeShowDownloadedKillTeamsOnlyPreferenceUseCaseProvider,
      Z9.a_2 ioDispatcherProvider) {
    return new ReadRootReferenceItemsUseCaseImpl_Factory(observePublicationsUseCaseProvider, observeKillTeamsUseCaseProvider, observeShowDownloadedKillTeamsOnlyPreferenceUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * The dispatcher comes last here and in the use case constructor; the constructor receives the
   * arguments in exactly this order, and no provider is involved.
   */
  public static ReadRootReferenceItemsUseCaseImpl newInstance(
      ObservePublicationsUseCase observePublicationsUseCase,
      ObserveKillTeamsUseCase observeKillTeamsUseCase,
      ObserveShowDownloadedKillTeamsOnlyPreferenceUseCase observeShowDownloadedKillTeamsOnlyPreferenceUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new ReadRootReferenceItemsUseCaseImpl(observePublicationsUseCase, observeKillTeamsUseCase, observeShowDownloadedKillTeamsOnlyPreferenceUseCase, ioDispatcher);
  }

  @Override
  public ReadRootReferenceItemsUseCaseImpl get() {
    // Arguments are evaluated left to right, so the publications provider is queried first and the
    // dispatcher provider last. A failing cast stops the call before the later providers are read.
    return newInstance((ObservePublicationsUseCase) observePublicationsUseCaseProvider.get(),
        (ObserveKillTeamsUseCase) observeKillTeamsUseCaseProvider.get(),
        (ObserveShowDownloadedKillTeamsOnlyPreferenceUseCase) observeShowDownloadedKillTeamsOnlyPreferenceUseCaseProvider.get(),
        (CoroutineDispatcher) ioDispatcherProvider.get());
  }
}

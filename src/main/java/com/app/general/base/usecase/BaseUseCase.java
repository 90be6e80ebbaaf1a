package com.app.general.base.usecase;

/**
 * Marker for use cases (presenters); BaseUseCaseImpl is the shared implementation.
 */
public interface BaseUseCase {
}

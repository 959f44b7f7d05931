package com.pspdfkit.internal.annotations.actions.executors

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionSender

/**
 * An executor for a specific action type of annotation action. Executes the actual action with
 * action sender as parameter. Returns true if the action has been executed.
 */
internal fun interface ActionExecutor<T : Action> {
  /**
   * Returning false lets the caller know the action was not handled by this executor.
   */
  fun executeAction(action: T, actionSender: ActionSender?): Boolean
}

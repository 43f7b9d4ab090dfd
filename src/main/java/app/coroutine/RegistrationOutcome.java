/*
 * Declares four named outcomes for registering a coroutine clause.
 */
package app.coroutine;

/**
 * 协程注册结果状态。
 */
public enum RegistrationOutcome {
    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED
}

package app.coroutine;

import symbols.Sentinel;

/**
 * 协程状态机内部使用的哨兵值。
 */
public abstract class StateSentinels {

    /** 注册状态标识。 */
    public static final Sentinel regState = new Sentinel("STATE_REG", 1);

    /** 完成状态标识。 */
    public static final Sentinel completedState = new Sentinel("STATE_COMPLETED", 1);

    /** 取消状态标识。 */
    public static final Sentinel cancelledState = new Sentinel("STATE_CANCELLED", 1);

    /** 无结果哨兵。 */
    public static final Sentinel noResultSentinel = new Sentinel("NO_RESULT", 1);

    /** 参数子句哨兵。 */
    public static final Sentinel paramClauseSentinel = new Sentinel("PARAM_CLAUSE_0", 1);
}

package app.lifecycle.state;

/** 统一包装加载状态数据 */
public final class LoadResult {
    /**
     * The type is fixed at construction; only state, message and value change.
     */
    public final int type;
    public LoadState state;
    public String message;
    public Object value;

    /** @param type 自定义类型 */
    public LoadResult(int type) {
        this.type = type;
        // A new result starts as NONE, with null message and value until they are set.
        this.state = LoadState.NONE;
    }

    public enum LoadState {
        NONE,
        SUCCESS,
        ERROR,
        LOADING,
        /** a failed request: its message is shown to the user */
        SHOW_TOAST
    }
}

/*
 * LiveData that carries one LoadResult object, which is reused and updated in place on each
 * success.
 */
package app.lifecycle.state;

import androidx.lifecycle.MutableLiveData;

public final class ResultLiveData<T> extends MutableLiveData<LoadResult> {
    public static final int DEFAULT_TYPE;
    public final String tag;
    public final LoadResult result;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * @param type - [LoadResult.type]
     */
    public ResultLiveData(int type, String tag, int mask) {
        // Mask bit 1 resets the type to 0, the value of DEFAULT_TYPE. The no-argument constructor
        // passes mask 3 and gets type 0, while ResultLiveData(5) passes mask 2 and keeps 5.
        int resolvedType = (mask & 1) != 0 ? 0 : type;
        this.tag = null;
        this.result = new LoadResult(resolvedType);
    }

    public final void setSuccess(T data) {
        LoadResult loadResult = this.result;
        loadResult.state = LoadResult.LoadState.SUCCESS;
        loadResult.value = data;
        // Observers receive the same LoadResult instance every time, and setValue must be called
        // on the main thread.
        setValue(loadResult);
    }

    public ResultLiveData() {
        this(0, null, 3);
    }

    public ResultLiveData(int type) {
        this(type, null, 2);
    }

    public final void postResult(LoadResult result) {
        // Works from any thread, and the posted object replaces the value without touching
        // this.result.
        postValue(result);
    }
}

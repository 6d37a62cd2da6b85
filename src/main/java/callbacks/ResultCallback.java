/*
 * Callback with one method that receives a Result through onResult.
 */
package callbacks;

public interface ResultCallback {
    void onResult(Result result);
}

/*
 * Registration contract: observe adds an Observer whose onChanged receives a Supplier.
 */
package observer;

public interface Observable2<T> {

    void observe(Observer observer);

    interface Observer<T> {
        void onChanged(Supplier t);
    }

}

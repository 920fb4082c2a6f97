package MidaVel;

// Mutable number box shared by reference: whoever holds it reads the live value.
public class AGNumber<T extends Number> {

	private T value;

	// Shown as the infinity sign by AGBasicStringNumber.
	public boolean isUnlimited;

	public AGNumber(T value) {
		this.value = value;
	}

	public T get() {
		return value;
	}

	public void set(T value) {
		this.value = value;
	}
}

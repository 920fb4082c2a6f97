package TormeNex;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import PelraNo.AGObject;

import java.util.ArrayList;

/**
 * Plantilla de lista de elementos sobre un ArrayList, que permite liberar sus
 * elementos (clear) o soltar solo los punteros a ellos (clearPointers)
 */
public class AGArrayList<T> extends AGObject {

	public ArrayList<T> array;
	/*
	 * Parámetro interno, si está activo la liberación solo suelta los punteros
	 * para no borrar los elementos internos del array
	 */
	public boolean justPointers;

	public AGArrayList() {
		super();
		array = new ArrayList<T>();
		justPointers = false;
	}

	public void release() {
		// With justPointers set, only references are dropped. Otherwise every element is deleted.
		if (justPointers) {
			clearPointers();
		} else {
			clear();
		}
		AGTemplateFunctions.Delete(array);
		super.release();
	}

	/**
	 * Crea otra lista con los mismos punteros internos a los mismos objetos
	 * que esta. Debe utilizarse con cuidado
	 * 
	 * @return Copia del ArrayList actual
	 */
	public AGArrayList<T> copySamePointers() {
		// Both lists hold the same elements. Unless one has justPointers set, releasing both
		// deletes the elements through each list.
		AGArrayList<T> newArrayList = new AGArrayList<T>();
		newArrayList.adds(array);
		return newArrayList;
	}

	public void add(T element) {
		array.add(element);
	}

	public void addAt(T element, int index) {
		array.add(index, element);
	}

	public void adds(ArrayList<T> arrayElements) {
		// A null source adds nothing.
		if (arrayElements != null) {
			for (int i = 0; i < arrayElements.size(); i++) {
				add(arrayElements.get(i));
			}
		}
	}

	public void addObjects(AGArrayList<T> arrayElements) {
		// arrayElements must not be null.
		adds(arrayElements.array);
	}

	/**
	 * This moves the element rather than swapping. The second index applies to the shortened list,
	 * so [a,b,c] with (0,2) gives [b,c,a].
	 */
	public void interchangePosition(int firstPosition, int secondPosition) {
		T element = get(firstPosition);
		removePointer(firstPosition);
		addAt(element, secondPosition);
	}

	public T get(int index) {
		return array.get(index);
	}

	public int size() {
		return array.size();
	}

	public void remove(int index) {
		array.remove(index);
	}

	/**
	 * Same as remove. Neither call deletes the element.
	 */
	public void removePointer(int index) {
		array.remove(index);
	}

	public boolean update(double delta) {
		return false;
	}

	public void draw() {
	}

	public void addSizeToArray(float firstWidth, float width, AG2DPoint scroll,
			AG2DSize sizeScreen) {
	}

	public void clear() {
		// Each element is deleted before the list is emptied.
		if (array.size() > 0) {
			for (int i = 0; i < size(); i++) {
				AGTemplateFunctions.Delete(get(i));
			}
			array.clear();
		}
	}

	public void clearPointers() {
		array.clear();
	}
}

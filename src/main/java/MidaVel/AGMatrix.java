/*
 * Generic fixed-size grid of references with the same get/set indexing as the int grid; release
 * hands every cell, then every row, then the outer array to AGTemplateFunctions.Delete.
 */
package MidaVel;

import GarraRel.AGTemplateFunctions;

import PelraNo.AGObject;

import java.lang.reflect.Array;

public class AGMatrix<T> extends AGObject{

    public T[][] matrix;
    public int filas, columnas;

    public AGMatrix(int filas, int columnas) {
        this.filas = filas;
        this.columnas = columnas;
        // The backing store is created as Object[][], with every cell starting null, and viewed as
        // T[][] through an unchecked cast.
        this.matrix = (T[][]) Array.newInstance(Object.class, filas,columnas);
    }

    public void release(){

        for(int i =0; i < this.filas; i++){
            for(int j =0; j < this.columnas; j++) {
                AGTemplateFunctions.Delete(matrix[i][j]);
            }
        }
        for(int i =0; i < this.filas; i++){
            AGTemplateFunctions.Delete(matrix[i]);
        }
        AGTemplateFunctions.Delete(matrix);
    }

    public AGMatrix<T> copy(){
        // Shallow copy: only the references are copied, so both matrices point at the same element
        // objects.
        AGMatrix<T> toReturn = new AGMatrix<>(filas,columnas);
        for(int i =0; i < this.filas; i++)
            for(int j =0; j < this.columnas; j++)
                toReturn.set(i,j, get(i,j));

        return toReturn;
    }

    public void set(int fila, int columna, T cosa){
        this.matrix[fila][columna] = cosa;
    }

    public T get(int fila, int columna){
        return this.matrix[fila][columna];
    }


}

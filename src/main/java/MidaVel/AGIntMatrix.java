/*
 * Stores a fixed-size grid of ints addressed as (fila, columna); get and set index the array
 * directly, so indices outside 0..filas-1 or 0..columnas-1 throw ArrayIndexOutOfBoundsException.
 */
package MidaVel;

import GarraRel.AGTemplateFunctions;

public class AGIntMatrix {

    public int[][] matrix;
    public int filas, columnas;

    public AGIntMatrix(int filas, int columnas) {
        this.filas = filas;
        this.columnas = columnas;
        this.matrix = new int[filas][columnas];
    }

    public void release(){
        // Each row goes to Delete before the outer array, with filas as the row count.
        for(int i =0; i < this.filas; i++)
            AGTemplateFunctions.Delete(matrix[i]);

        AGTemplateFunctions.Delete(matrix);
    }

    public AGIntMatrix copy(){
        // Builds an independent grid: ints are copied cell by cell, so later writes to either
        // matrix don't affect the other.
        AGIntMatrix toReturn = new AGIntMatrix(filas,columnas);
        for(int i =0; i < this.filas; i++)
            for(int j =0; j < this.columnas; j++)
                toReturn.set(i,j, get(i,j));

        return toReturn;
    }

    public void set(int fila, int columna, int cosa){
    this.matrix[fila][columna] = cosa;
    }

    public int get(int fila, int columna){
        return this.matrix[fila][columna];
    }


}

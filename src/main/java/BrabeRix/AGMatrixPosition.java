package BrabeRix;

public class AGMatrixPosition {

	//Columna
	public int c;
	//Fila
	public int f;
	
	//Funciones auxiliares que me sirven como constructores
	public static AGMatrixPosition AGMatrixPositionMake(int row, int column){
		AGMatrixPosition newPos = new AGMatrixPosition();
		
		newPos.f = row;
		newPos.c = column;
		
		return newPos;
	}
}

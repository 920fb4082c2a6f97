package NorleTix;

import TorlaNix.AGElement;

import SolroVel.AGRelationPosition;

public class GMRelationPosition
		extends AGRelationPosition {

	/**
	 * Number of game-specific positions before LIMIT, which is 0 here.
	 */
	public static final int limit = GMRelationPosition.Constants.LIMIT.value - AGRelationPosition.limit;

	public static enum Constants {

		/** End of the enum. */
		LIMIT;

		/** Numeric value of this represented object. */
		public int value;

		/**
		 * Private constructor of Constants.
		 */
		Constants() {

			// Offset by the base limit so game values follow the base class's values without
			// overlap.
			value = ordinal() + AGRelationPosition.limit;
		}

		/**
		 * Returns the enum which has the requested value or throws if it doesn't exist.
		 * @param val the value of the enum
		 * @return enum for the requested value
		 */
		public static Constants get(int val) throws IllegalArgumentException {

			try{

				// Maps a value back to its ordinal. Out-of-range values end in the catch below.
				return Constants.values()[val - AGRelationPosition.limit];
			}
			catch(ArrayIndexOutOfBoundsException e) {

				throw new IllegalArgumentException("Unknown enum GMRelationPosition.Constants :" + val);
			}
		}
	}
	
	/** List of all game relation positions. */
	public static GMRelationPosition[] gamePositionRelations = {};

	/** Constructs a relation position with the given value. */
	public GMRelationPosition(int _value) {

		super(_value);
	}

	@Override
	public void release() {

		super.release();
	}

	@Override
	public GMRelationPosition copy() {

		// Built with the same value, then init copies the rest of this object's state.
		GMRelationPosition obj = new GMRelationPosition(value);
		obj.init(this);

		return obj;
	}

	public void init(GMRelationPosition orig) {

		super.init(orig);
	}

	@Override
	public void fixRelationPosition(float parentX, float parentY, float screenWidth, float screenHeight, AGElement parentElement) {

		// Throws IllegalArgumentException for an unknown value. Every known value leaves the
		// position unchanged.
		switch(GMRelationPosition.Constants.get(value)) {

		default: {

			return;
		}
		}
	}
	
	/** Returns the requested GMRelationPosition. */
	public static GMRelationPosition get(Constants val) {

		// gamePositionRelations must follow Constants order for this index to match.
		return gamePositionRelations[val.value - AGRelationPosition.limit];
	}

	/** Returns the requested GMRelationPosition by value. */
	public static GMRelationPosition getByNum(int val) {

		return gamePositionRelations[val - AGRelationPosition.limit];
	}

}

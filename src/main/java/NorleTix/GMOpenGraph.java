package NorleTix;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGOpenGraph;

import DallaTix.DallaTixUser;

import BrabeRix.AG2DRectTexture;

/**
 * Model object of a FacebookOpenGraph class.
 * */
public class GMOpenGraph
		extends AGBasicOpenGraph {

	/**
	 * Count of game-specific constants: LIMIT.value minus the base limit equals LIMIT's ordinal,
	 * which is 0 while LIMIT is the only constant.
	 */
	public static final int limit = GMOpenGraph.Constants.LIMIT.value - AGOpenGraph.limit;
	
	
	public static enum Constants {

		/** End of the enum. */
		LIMIT;	
		
		/** Numeric value of this represented object. */
		public int value;

		/**
		 * Private constructor of Constants.
		 */
		Constants() {

			// Values continue after the base range, so game values start at AGOpenGraph.limit and
			// never overlap lower values.
			value = ordinal() + AGOpenGraph.limit;
		}
		
		/**
		 * Returns the enum which has the requested value or throws if it doesn't exist.
		 * @param val the value of the enum
		 * @return enum for the requested value
		 */
		public static Constants get(int val) throws IllegalArgumentException {

			try{
				
				// Subtracting the base offset turns a value back into an ordinal. A value below
				// the offset gives a negative index and ends in the catch.
				return Constants.values()[val - AGOpenGraph.limit];
			}
			catch(ArrayIndexOutOfBoundsException e) {
				
				// Unknown values surface as IllegalArgumentException rather than an array index
				// error.
				throw new IllegalArgumentException("Unknown enum GMOpenGraph.Constants :" + val);
			}
		}
	}
	/** List of all project open graphs. */
	static GMOpenGraph[] gameOpenGraphs = {

	};

	/**
	 * Constructor of FacebookOpenGraph.
	 * @param _value numeric value
	 * @param _appNamespace namespace of the action part in the app
	 * @param _postObject namespace of the post part in the app
	 * @param _websiteTitle title of the opened website
	 * @param _mediaUrl url of the media of the sent open graph
	 * @param _contentTitle content title of the sent open graph
	 * @param _ogImage the image of the sent open graph
	 * @param _contentDescription message of the sent open graph
	 * @param _customObjectType type of the custom object
	 * @param _customObjectTitle title of the custom object
	 * @param _customObjectDescription description of the custom object
	 * @param _actionType action type of the open graph
	 * @param _actionPropertyName property name of the action
	 * */
	public GMOpenGraph(int _value, String _appNamespace, String _postObject, String _websiteTitle, 
			String _mediaUrl, String _contentTitle, AG2DRectTexture _ogImage, String _contentDescription,
			String _customObjectType, String _customObjectTitle, String _customObjectDescription,
			String _actionType, String _actionPropertyName) {

		super(false, _value, _appNamespace, _postObject, _websiteTitle, 
				_mediaUrl, _contentTitle, _ogImage, _contentDescription, 
				_customObjectType, _customObjectTitle, _customObjectDescription, 
				_actionType, _actionPropertyName);
	}
	
	@Override
	public void release() {

		super.release();
	}

	@Override
	public boolean ogSendActivity(String actionID, DallaTixUser fbuser) {

		// Constants.get throws for a value outside this enum's range. Every known value sends
		// nothing and returns false.
		switch(GMOpenGraph.Constants.get(value)) {

		case LIMIT: {

			return false;
		}

		default: {

			return false;
		}
		}		
	}

	@Override
	public boolean ogAskforActivity() {

		switch(GMOpenGraph.Constants.get(value)) {

		case LIMIT: {

			return false;
		}

		default: {

			return false;
		}
		}			
	}
	
	/** Returns the requested GMOpenGraph. */
	public static GMOpenGraph get(GMOpenGraph.Constants val) {

		// The index is the constant's ordinal, so gameOpenGraphs must list entries in Constants
		// order.
		return gameOpenGraphs[val.value - AGOpenGraph.limit];
	}

	/** Returns the requested GMOpenGraph by value. */
	public static GMOpenGraph getByValue(int val) {

		return gameOpenGraphs[val - AGOpenGraph.limit];
	}
}

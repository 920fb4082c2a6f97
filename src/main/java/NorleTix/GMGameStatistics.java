/*
 * Adds two game-specific statistics after those of AlveVan_2, numbering them from AlveVan_2.limit
 * and storing them in a zero-based array that get and getByValue reach by subtracting that limit.
 */
package NorleTix;

import AlveVan.AlveVan_2;

public class GMGameStatistics extends AlveVan_2
{
    public enum Constants
    {
        RewardedBlocksCreated,
        DesafiosCompletados,
        
        LIMIT;
        /**
         * Values continue after the base class's statistics, so the first one here equals
         * AlveVan_2.limit.
         */
        public int value = ordinal() + AlveVan_2.limit;
    };
    /**
     * Number of statistics declared here (2), not the overall count.
     */
    public static final int limit = (GMGameStatistics.Constants.LIMIT.value - AlveVan_2.limit);
    
    public GMGameStatistics(int value_, String key_, String description_)
    {
        super(value_, key_, description_);
    }
    
    public static GMGameStatistics[] statistics = new GMGameStatistics[]
    {
        new GMGameStatistics(Constants.RewardedBlocksCreated.value,         "RewardedBlocksCreated_stat",       "description"),
        new GMGameStatistics(Constants.DesafiosCompletados.value,           "DesafiosCompletados_stat",       "description")
    };
    
    // *****************
    // * Class methods *
    // *****************
    
    public static GMGameStatistics get(GMGameStatistics.Constants key_)
    {
        // RewardedBlocksCreated has value AlveVan_2.limit, so it maps to index 0; the array order
        // must therefore match the enum.
        return statistics[key_.value-AlveVan_2.limit];
    }
    public static GMGameStatistics getByValue(int value_)
    {
        return statistics[value_-AlveVan_2.limit];
    }
    
}

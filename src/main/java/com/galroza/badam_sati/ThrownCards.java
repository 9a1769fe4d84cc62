package com.galroza.badam_sati;

/**
 * The cards thrown in a round, as GameData.init takes them; the table itself lives in GameData's
 * deck array and the four ThrownContainers.
 */
public class ThrownCards {
}

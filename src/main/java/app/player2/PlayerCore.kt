/*
 * Keeps one shared registry of player factories keyed by an integer type, plus the type currently
 * selected. Callers register factories with addFactory (built-in types 1 to 3) or putFactory (any
 * factory), pick one with setPlayerId, then call newPlayer. newPlayer returns the registered factory,
 * not a player, so callers still call createPlayer on it. All state lives in the single object
 * from PlayerCore.getInstance(), so every caller sees the same pool and selection.
 */
package app.player2

import android.util.SparseArray
import androidx.core.util.keyIterator
import h.p.b.a.e.android.AndroidPlayerFactory
import app.player.exo.ExoPlayerImplFactory
import app.player.factory.PlayerFactory
import h.p.b.a.e.pili.PiliPlayerFactory

class PlayerCore private constructor() {
    /**
     * Keys are type ids; SparseArray keeps them sorted ascending, which getFactoryIds relies on.
     */
    private val factoryArray: SparseArray<PlayerFactory<*>> by lazy { SparseArray<PlayerFactory<*>>() }
    /**
     * Stays null until setPlayerId runs; until then newPlayer without an argument throws.
     */
    private var playerId: Int? = null

    /**
     * 初始化一个内核
     *
     * @param selectedType 选择的播放器类型
     */
    fun addFactory(selectedType: Int): PlayerCore {
        // Only 1, 2 and 3 are known; any other value throws instead of registering nothing.
        val newFactory = when (selectedType) {
            1 -> AndroidPlayerFactory()
            2 -> ExoPlayerImplFactory()
            3 -> PiliPlayerFactory()
            else -> throw Throwable("PlayerCore addFactory >> 默认未定义的Factory")
        }
        putFactory(selectedType, newFactory)
        return this
    }

    /**
     * 将播放器内核添加到备选池中
     *
     * @param selectedType 选择的播放器类型
     * @param factory 播放器内核工厂类
     */
    fun putFactory(selectedType: Int, factory: PlayerFactory<*>): PlayerCore {
        // Registering a type again replaces its earlier factory.
        factoryArray.put(selectedType, factory)
        return this
    }

    /**
     * 获取新的播放器
     *
     * @param playerId 播放器内核类型
     */
    fun newPlayer(playerId: Int? = this.playerId): PlayerFactory<*> {
        // The default is read at each call, so a later setPlayerId changes which factory an
        // argument-free call returns.
        when (playerId) {
            null -> throw Throwable("PlayerCore newPlayer >> 需要调用 PlayerCore.getInstance().setPlayerId() 指定播放器内核")
            else -> {
                return factoryArray.get(playerId)
            }
        }
    }

    /**
     * 获取当前播放器池中的所有播放器类型
     */
    fun getFactoryIds(): IntArray {
        val result = IntArray(factoryArray.size())
        factoryArray.keyIterator().forEach {
            // indexOfKey gives each key's sorted position, so ids come out ascending: registering
            // 3 then 1 yields [1, 3].
            result[factoryArray.indexOfKey(it)] = it
        }
        return result
    }

    /**
     * 指定播放器内核
     *
     * @param playerId 播放器内核类型
     */
    fun setPlayerId(playerId: Int) {
        this.playerId = playerId
    }

    companion object PlayerCoreCompanion {
        private var INSTANCE: PlayerCore? = null

        @JvmStatic
        fun getInstance(): PlayerCore {
            if (INSTANCE == null) {
                synchronized(this) {
                    // Checked again under the lock so a thread that waited reuses the instance
                    // another thread just created.
                    if (INSTANCE == null) {
                        INSTANCE = PlayerCore()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
